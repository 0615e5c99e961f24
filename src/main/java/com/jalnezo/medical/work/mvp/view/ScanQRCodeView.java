/*
 * Single callback with no payload, fired when a QR code scan succeeds.
 */
package com.jalnezo.medical.work.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface ScanQRCodeView extends BaseView {
    void scanQRCodeSuccess();
}

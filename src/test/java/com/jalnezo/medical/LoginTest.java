package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.MainActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void phoneLoginReachesMainScreen() throws Exception {
        MainActivity main = login();
        assertEquals("张晓明", LoginAccountInfo.getInstance().load().getName());
    }
}

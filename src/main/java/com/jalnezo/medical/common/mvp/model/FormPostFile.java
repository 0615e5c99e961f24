/*
 * Plain holder of a file's path, content type and name as public strings, with no checks or
 * behavior.
 */
package com.jalnezo.medical.common.mvp.model;

public class FormPostFile {

    public String filePath;
    public String contentType;
    public String fileName;

}

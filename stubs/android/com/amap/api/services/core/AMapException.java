/*
 * Stand-in for the AMap search SDK (com.amap.api:search): the result codes of the search services.
 */
package com.amap.api.services.core;

/**
 * A failed search, and the codes that the services report with their answers.
 */
public class AMapException extends Exception {

    /** The code of an answer that was found. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}

package com.dream.nandhu.dream11champfinal;

/**
 * Reply of ApiInterface.getIp(). Nothing reads its fields.
 */
public class IpClass {
}

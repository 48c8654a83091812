package com.dallatec.comic.stub;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Corrects the host: Robolectric's own InetAddressUtils takes any name that resolves for a numeric
 * address, so the OSS SDK would treat the stand-in's "localhost" endpoint as an IP and send no Host
 * header. As on a device, only IPv4 and IPv6 literals count.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    public static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":");
    }
}

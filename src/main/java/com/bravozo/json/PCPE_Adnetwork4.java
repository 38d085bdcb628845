/*
 * Holds process-wide static link and icon string lists, one chosen link and a position. The lists
 * start null and the position starts at zero.
 */
package com.bravozo.json;

import java.util.ArrayList;

public class PCPE_Adnetwork4 {

    public static ArrayList<String> pcpe_camera_applink;
    public static ArrayList<String> pcpe_camera_appiconn;
    public static String pcpe_camera_str_applink;
    public static int pcpe_camera_pos = 0;
}

// Stand-in for the AerServ ad SDK's event kinds. Not shipped in the plug-in's jar.
package com.aerserv.sdk;

public enum AerServEvent {
    AD_FAILED, AD_LOADED, AD_IMPRESSION, LOAD_TRANSACTION, SHOW_TRANSACTION, AD_CLICKED,
    AD_LEFT_APPLICATION, AD_COLLAPSED, AD_EXPANDED, AD_DISMISSED, VC_READY, VC_REWARDED
}

// Stand-in for the AerServ ad SDK's event callback. Not shipped in the plug-in's jar.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List<Object> args);
}

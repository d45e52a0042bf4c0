// Stand-in for the HMS game service's floating buoy: it only remembers whether it shows.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {
    public boolean showing;

    public void showFloatWindow() {
        showing = true;
    }

    public void hideFloatWindow() {
        showing = false;
    }
}

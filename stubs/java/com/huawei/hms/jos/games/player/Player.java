// Stand-in for the HMS game service: a player, known by its account's name.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getAccessToken() {
        return "token:" + name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getUnionId() {
        return "union:" + name;
    }

    public String getOpenId() {
        return "open:" + name;
    }
}

// Stand-in for the HMS game service: a signed-in player.
package com.huawei.hms.jos.games.player;

public class Player {
}

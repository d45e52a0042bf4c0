// Stand-in for the HMS game service: the player is the account that signed in last; the trial
// process is only kept (there is no trial clock here).
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;

public class PlayersClient {
    public static volatile GameTrialProcess trialProcess;

    public Task<Player> getGamePlayer() {
        String name = AccountAuthManager.signedIn;
        return name == null ? new Task<>(null, new ApiException(7018)) : new Task<>(new Player(), null);
    }

    public void setGameTrialProcess(GameTrialProcess process) {
        trialProcess = process;
    }
}

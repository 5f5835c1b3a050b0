/*
 * Picks one of two award texts by status and shows it through HToastViewG7.
 */
package com.velvidex.b.base.ad

/**
 * G10's award toast.
 */
object HToastViewG10 {
    fun awardEarn(status: Int, reward: Int) {
        HToastViewG7.show(if (status == 4) "奖励已到账，可以提现了" else "奖励已到账，再得${reward}可提现")
    }
}

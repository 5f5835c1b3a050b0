/*
 * Three ad requests from the script, each carrying its arguments as a JSON string.
 */
package com.velvidex.b.base.ad.group

/**
 * The ads that the game's script asks for; each outcome goes back to the script.
 */
interface IAdShow {
    fun showScreenAds(json: String)
    fun showFullScreenAds(json: String)
    fun showVideoAD(json: String)
}

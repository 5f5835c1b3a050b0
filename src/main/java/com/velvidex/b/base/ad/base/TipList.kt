package com.velvidex.b.base.ad.base

/**
 * Tips to show while a video loads; one of them is picked.
 */
class TipList(val tips: List<String>)

package com.prironor.sdjk.ui.adapter

/** The topic's videos under the player; the playing one is selected. */
class VideoDetailAdapter : VideoCoverListAdapter()

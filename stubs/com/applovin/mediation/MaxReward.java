package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxReward (see MaxAd): the reward of a watched video. */
public class MaxReward {
}

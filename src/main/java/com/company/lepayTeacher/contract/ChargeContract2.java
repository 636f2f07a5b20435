/*
 * Declares the charge calls: load the channels for a business id, pick one channel by its list
 * position, then submit the charge.
 */
package com.company.lepayTeacher.contract;

/**
 * The charge screen's presenter: the charge channels, the fee rate of the chosen channel and the
 * charge order.
 */
public interface ChargeContract2 {
    void submitCharge(String userId, int channelType, String balance);

    void loadChannels(String bussId);

    void selectChannel(int position);
}

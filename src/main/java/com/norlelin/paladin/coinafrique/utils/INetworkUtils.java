package com.norlelin.paladin.coinafrique.utils;

/**
 * Abstraction over the network availability check.
 */
public interface INetworkUtils {
    /**
     * Gets the State of the network,
     *
     * @return true if the network is available and false otherwise.
     */
    boolean checkConnectivity();


}

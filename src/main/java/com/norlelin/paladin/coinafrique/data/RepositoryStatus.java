/*
 * Integer status codes that repository callbacks report for network, server, disk, credit and
 * request outcomes.
 */
package com.norlelin.paladin.coinafrique.data;

public interface RepositoryStatus {
    int SUCCESS = 0;
    int NETWORK_NOT_AVAILABLE = 100;
    int NETWORK_ERROR = 200;
    int SERVER_RESPONSE_ERROR = 300;
    int DISK_FULL = 500;
    int INSUFFICIENT_CREDIT_ERROR = 402;
    int REQUEST_FORMAT_ERROR = 400;
}

/*
 * Stand-in for the lottery gateway's TransferAccountsService interface, through which the gateway calls the
 * bank's implementation; the real one cannot be had here.
 */
package com.cslc.ncbp.eftgw.bank.api.service.bank;

import com.cslc.ncbp.eftgw.bank.api.message.TransferAccountsRequest;
import com.cslc.ncbp.eftgw.bank.api.message.TransferAccountsResponse;

public interface TransferAccountsService {

    TransferAccountsResponse transferAccounts(TransferAccountsRequest request);
}

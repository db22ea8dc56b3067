/*
 * Stand-in for the lottery gateway's BindAccountService interface, through which the gateway calls the
 * bank's implementation; the real one cannot be had here.
 */
package com.cslc.ncbp.eftgw.bank.api.service.bank;

import com.cslc.ncbp.eftgw.bank.api.message.BindAccountRequest;
import com.cslc.ncbp.eftgw.bank.api.message.BindAccountResponse;

public interface BindAccountService {

    BindAccountResponse bindAccount(BindAccountRequest request);
}

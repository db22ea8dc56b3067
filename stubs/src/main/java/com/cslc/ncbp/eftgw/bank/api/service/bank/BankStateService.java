/*
 * Stand-in for the lottery gateway's BankStateService interface, through which the gateway calls the
 * bank's implementation; the real one cannot be had here.
 */
package com.cslc.ncbp.eftgw.bank.api.service.bank;

import com.cslc.ncbp.eftgw.bank.api.message.InquireStateRequest;
import com.cslc.ncbp.eftgw.bank.api.message.InquireStateResponse;

public interface BankStateService {

    InquireStateResponse inquireState(InquireStateRequest request);
}

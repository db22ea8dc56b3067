/*
 * Stand-in for the lottery gateway's TradeStateService interface, through which the gateway calls the
 * bank's implementation; the real one cannot be had here.
 */
package com.cslc.ncbp.eftgw.bank.api.service.bank;

import com.cslc.ncbp.eftgw.bank.api.message.TradeStateRequest;
import com.cslc.ncbp.eftgw.bank.api.message.TradeStateResponse;

public interface TradeStateService {

    TradeStateResponse tradeState(TradeStateRequest request);
}

/*
 * Stand-in for the lottery gateway's RechargeResultService interface, through which the gateway calls the
 * bank's implementation; the real one cannot be had here.
 */
package com.cslc.ncbp.eftgw.bank.api.service.bank;

import com.cslc.ncbp.eftgw.bank.api.message.RechargeResultRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeResultResponse;

public interface RechargeResultService {

    RechargeResultResponse rechargeResult(RechargeResultRequest request);
}

/*
 * Stand-in for the lottery gateway's RechargeURLService interface, through which the gateway calls the
 * bank's implementation; the real one cannot be had here.
 */
package com.cslc.ncbp.eftgw.bank.api.service.bank;

import com.cslc.ncbp.eftgw.bank.api.message.RechargeURLRequest;
import com.cslc.ncbp.eftgw.bank.api.message.RechargeURLResponse;

public interface RechargeURLService {

    RechargeURLResponse rechargeURL(RechargeURLRequest request);
}

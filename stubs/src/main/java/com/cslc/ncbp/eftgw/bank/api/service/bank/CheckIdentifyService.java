/*
 * Stand-in for the lottery gateway's CheckIdentifyService interface, through which the gateway calls the
 * bank's implementation; the real one cannot be had here.
 */
package com.cslc.ncbp.eftgw.bank.api.service.bank;

import com.cslc.ncbp.eftgw.bank.api.message.CheckIdentifyRequest;
import com.cslc.ncbp.eftgw.bank.api.message.CheckIdentifyResponse;

public interface CheckIdentifyService {

    CheckIdentifyResponse checkIdentify(CheckIdentifyRequest request);
}

/*
 * Stand-in for the lottery gateway's RechargeResultHttpServlet, the servlet a bank's payment
 * result servlet extends; the real one cannot be had here. The gateway's result handler is the
 * servlet context attribute named after RechargeResultService, which the hosting program sets.
 */
package com.cslc.ncbp.eftgw.bank.api.servlet;

import com.cslc.ncbp.eftgw.bank.api.service.bank.RechargeResultService;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

public class RechargeResultHttpServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected RechargeResultService getRechargeResultService(HttpServletRequest request) {
        return (RechargeResultService) getServletContext().getAttribute(
                RechargeResultService.class.getName());
    }
}

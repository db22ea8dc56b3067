/*
 * Carries an SQL statement, a database name and an operator code as MARKET request parameters.
 * Validation is only the base-class check, so none of the three is required here and the statement
 * text is put into the map as given.
 */
package com.syrorex.trustpay.client.market;

import com.syrorex.trustpay.client.TrxException;

/**
 *  SQL查询请求对象
 */
public class SqlQueryRequest extends MarketTrxRequest
{
    private String iSql      = null;          //SQL语句
    private String iDbname   = null;          //数据库名
    private String iOperateID= null;          //操作员代码

    public SqlQueryRequest()
    {
        super();
        setBusinessID("MARKET");       // 交易业务号
    }

    protected void checkRequest() throws TrxException
    {

        // 先检查基类的请求对象
        super.checkRequest();

    }

    // 属性定义
    public String getDbname(){ return iDbname; }
    public String getSql() { return iSql; }

    public void setDbname(String sDbname)
    {
        iDbname = sDbname;
        request.getParameters().put("Dbname", iDbname);
    }
    public void setSql(String aSql)
    {
        iSql = aSql;
        request.getParameters().put("SQL", iSql);
    }
    /**
     * OperateID is sent under that key but has no getter in this class.
     */
    public void setOperateID(String aOperateID)
    {
        iOperateID = aOperateID;
        request.getParameters().put("OperateID", iOperateID);
    }

}

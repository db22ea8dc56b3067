package com.syrorex.trustpay.client.market;

/**
 * Fields default to strings of spaces, not null or "". A field that is never set returns that
 * padding.
 */
class RequestBean {
  private String merchantID = "                  ";
  private String custId = "                ";
  private String startDate = "        ";
  private String endDate = "        ";
  private String flag = " ";
  private String szKeyNext = "     ";

  /**
   * 得到客户号
   * @return String
   */
  public String getCustId() {
    return custId;
  }

  /**
   * 得到终止日期
   * @return String
   */
  public String getEndDate() {
    return endDate;
  }

  /**
   * 得到标志
   * @return String
   */
  public String getFlag() {
    return flag;
  }

  /**
   * 得到商户号
   * @return String
   */
  public String getMerchantID() {
    return merchantID;
  }

  /**
   * 起始日期
   * @return String
   */
  public String getStartDate() {
    return startDate;
  }

  public String getSzKeyNext() {
    return szKeyNext;
  }

  /**
   * 设置客户号
   * @param aCustId String
   */
  public void setCustId(String aCustId) {
    // Setters store the value exactly as given, with no padding or trimming, so a shorter value
    // simply replaces the blank default.
    custId = aCustId;
  }

  /**
   * 设置终止日期
   * @param aEndDate String
   */
  public void setEndDate(String aEndDate) {
    endDate = aEndDate;
  }

  /**
   * 设置标志
   * @param aFlag String
   */
  public void setFlag(String aFlag) {
    flag = aFlag;
  }

  /**
   * 设置商户号
   * @param aMerchantID String
   */
  public void setMerchantID(String aMerchantID) {
    merchantID = aMerchantID;
  }

  /**
   * 设置起始日期
   * @param aStartDate String
   */
  public void setStartDate(String aStartDate) {
    startDate = aStartDate;
  }

  public void setSzKeyNext(String aSzKeyNext) {
    szKeyNext = aSzKeyNext;
  }

  public static void Main(String args[]){
  }



}

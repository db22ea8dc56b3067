#!/usr/bin/env bash
# Makes the test key material once with the JDK's keytool; the files it makes are committed.
#   merchant.pfx  merchant key and certificate (MerchantCertFile, password "merchant")
#   merchant.cer  the merchant certificate, with which the stand-in platform checks requests
#   platform.p12  the stand-in platform's signing and TLS key (password "platform")
#   platform.cer  its certificate, DER (TrustPayCertFile)
#   trust.jks     trust store holding platform.cer (TrustStoreFile, password "trustpay")
set -euo pipefail
cd "$(dirname "$0")"
rm -f merchant.pfx merchant.cer platform.p12 platform.cer trust.jks
keytool -genkeypair -alias merchant -keyalg RSA -keysize 2048 -sigalg SHA256withRSA -validity 7300 \
  -dname "CN=Test Merchant 103881000000001, O=Test Merchant, C=CN" \
  -storetype PKCS12 -keystore merchant.pfx -storepass merchant -keypass merchant
keytool -exportcert -alias merchant -keystore merchant.pfx -storepass merchant -file merchant.cer
keytool -genkeypair -alias platform -keyalg RSA -keysize 2048 -sigalg SHA256withRSA -validity 7300 \
  -dname "CN=localhost, O=Stand-in Platform, C=CN" -ext "SAN=dns:localhost,ip:127.0.0.1" \
  -storetype PKCS12 -keystore platform.p12 -storepass platform -keypass platform
keytool -exportcert -alias platform -keystore platform.p12 -storepass platform -file platform.cer
keytool -importcert -noprompt -alias platform -file platform.cer \
  -storetype JKS -keystore trust.jks -storepass trustpay

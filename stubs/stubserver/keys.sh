#!/bin/sh
# Stand-in for the app's backend: makes the TLS files of the stand-in server.
#   server.p12  PKCS12 keystore (key + self-signed cert, SAN = every fixed host) -> -Dstubserver.keystore
#   trust.p12   PKCS12 truststore with that cert only -> -Djavax.net.ssl.trustStore of the client JVM
# Usage: keys.sh [outdir=target/stubserver] [password=stubpass]
set -e
OUT=${1:-target/stubserver}
PASS=${2:-stubpass}
SAN=dns:erp.example,dns:crm.broker-service.example,dns:poster.example,dns:updates.example,dns:erp-log.example,dns:stream.example,dns:ai.example,dns:api.example,dns:contract.example,dns:wap.example,dns:app.example,dns:localhost,ip:127.0.0.1
mkdir -p "$OUT"
rm -f "$OUT/server.p12" "$OUT/trust.p12" "$OUT/server.cer"
keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=erp.example -ext "SAN=$SAN" \
  -storetype PKCS12 -keystore "$OUT/server.p12" -storepass "$PASS" -keypass "$PASS"
keytool -exportcert -rfc -alias stubserver -keystore "$OUT/server.p12" -storepass "$PASS" -file "$OUT/server.cer"
keytool -importcert -noprompt -alias stubserver -file "$OUT/server.cer" \
  -storetype PKCS12 -keystore "$OUT/trust.p12" -storepass "$PASS"

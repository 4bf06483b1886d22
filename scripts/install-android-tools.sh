#!/usr/bin/env bash
# One-time machine setup (Debian 12, amd64 or arm64, as root). Installs only what is missing:
#   aapt                   Android Asset Packaging Tool v1 (from Android 10 sources)
#   android-framework-res  /usr/share/android-framework-res/framework-res.apk (API 29), aapt's -I
#   unzip                  optional: without it the build falls back to the JDK's `jar` (~12 s slower)
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y "${need[@]}"
fi
aapt version

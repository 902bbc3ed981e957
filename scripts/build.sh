#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt and API 29 framework-res), then builds and tests:
# bash scripts/build.sh [more Maven arguments]
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -B "$@" test

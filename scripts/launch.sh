#!/bin/sh
# Start the app in Robolectric's sandbox (native graphics) and save a PNG of the screen it ends on.
# Usage: scripts/launch.sh [OUT.png] [-Dlaunch.activity=.activity.LoginActivity] [-Dlaunch.extra.KEY=VALUE ...]
#        [-Dlaunch.millis=4000] [-Dlaunch.qualifiers=w411dp-h891dp-xxhdpi]
set -e
cd "$(dirname "$0")/.."
out="$PWD/target/screenshot.png"
case "$1" in *.png) out="$(realpath -m "$1")"; shift;; esac
quals="w360dp-h640dp-xhdpi"
extra=""
for a in "$@"; do
  case "$a" in
    -Dlaunch.qualifiers=*) quals="${a#-Dlaunch.qualifiers=}";;
    *) extra="$extra \"$a\"";;  # quoted: an extra may hold spaces or JSON with single quotes
  esac
done
exec mvn -q test-compile exec:exec@launch -Dlaunch.out="$out" -Dlaunch.qualifiers="$quals" -Dlaunch.args="$extra"

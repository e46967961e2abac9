#!/usr/bin/env bash
# Builds the native key library's stand-in (stubs/keylib) with this machine's gcc, for the machine it
# runs on: OUT_DIR/libyinxiang-key-lib.so, found by System.loadLibrary through -Djava.library.path.
# Usage: native.sh PROJECT_DIR JAVA_HOME OUT_DIR
set -euo pipefail
project=$1 java_home=$2 out=$3
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/libyinxiang-key-lib.so" "$project/stubs/keylib/yinxiang-key-lib.c"

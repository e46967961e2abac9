#!/usr/bin/env bash
# The start: builds the app, then runs it under Robolectric with the server stand-in
# (net.idik.yinxiang.launch.LaunchSession). Its options: --actions FILE (else standard input),
# --photos DIR|FILE:FILE..., --port N, --out DIR (default target/screens).
set -euo pipefail
cd "$(dirname "$0")/.."
# two runs: the class path's -DexcludeTypes=aar would also reach the pom's copy-aars step
mvn -B -q test-compile >&2 </dev/null
mvn -B -q dependency:build-classpath -DincludeScope=test -DexcludeTypes=aar -DexcludeArtifactIds=android-all -Dmdep.outputFile=target/launch.classpath >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED \
    --add-opens=java.base/sun.security.ssl=ALL-UNNAMED -Djava.library.path=target/native \
    -classpath "target/test-classes:target/classes:$(cat target/launch.classpath)" \
    net.idik.yinxiang.launch.LaunchSession "$@"

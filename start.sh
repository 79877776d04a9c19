#!/usr/bin/env bash
# Starts the server stand-in (stubs/server) on 127.0.0.1:$PORT, then the start example under Robolectric:
# GuideActivity -> WelcomeActivity -> MainActivity, printing the screen's texts and writing target/start.png.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8089}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
java -cp "target/test-classes:$(cat target/test-cp.txt)" artserver.ArtServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 2
mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false -Dartserver.port="$PORT"

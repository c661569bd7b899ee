#!/bin/bash
# The start command: runs the backend stand-in (stubs/backend.py) and the app in the Robolectric host
# (stubs/host/AppHost.java), logs in as the given user and prints the dashboard's tiles.
# Usage: stubs/start.sh <username> <password> [tile code] [dialog button id]
set -e
cd "$(dirname "$0")/.."
PORT=${PORT:-8080}
mkdir -p target
python3 stubs/backend.py "$PORT" > target/backend.log 2>&1 &
trap 'kill $!' EXIT
sleep 1
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.printSummary=false \
    -Dgkk.backend="http://localhost:$PORT" -Dhttp.proxyHost=localhost -Dhttp.proxyPort="$PORT" \
    -Dgkk.user="$1" -Dgkk.password="$2" -Dgkk.tile="$3" -Dgkk.button="$4"

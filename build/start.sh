#!/usr/bin/env bash
# Starts the app: the manifest's launcher activity under Robolectric (sdk 35), with the backend
# stand-in running, and prints what its first screen shows.
set -euo pipefail
. "$(dirname "$0")/backend.sh"
cd "$root" && mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false "$@"

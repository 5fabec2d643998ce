#!/usr/bin/env bash
# Installs what is missing, starts the backend stand-in, builds and runs the tests.
set -euo pipefail
. "$(dirname "$0")/backend.sh"
cd "$root" && mvn -B test "$@"

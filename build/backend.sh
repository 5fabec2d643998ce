#!/usr/bin/env bash
# Sourced by test.sh and start.sh: installs what a clean machine lacks (Debian's aapt and the
# framework resources, the backend stand-in's npm packages), then starts the backend stand-in
# (stubs/server) in the background and stops it when the calling script exits.
root=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
if ! command -v aapt >/dev/null || [ ! -e /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
[ -d "$root/stubs/server/node_modules" ] || (cd "$root/stubs/server" && npm ci --no-audit --no-fund --loglevel=error)
mkdir -p "$root/target"
node "$root/stubs/server/server.js" > "$root/target/backend.log" 2>&1 &
backend_pid=$!
trap 'kill $backend_pid 2>/dev/null' EXIT
for _ in $(seq 1 100); do
  grep -q "backend stand-in ready" "$root/target/backend.log" && break
  kill -0 $backend_pid 2>/dev/null || { cat "$root/target/backend.log"; exit 1; }
  sleep 0.2
done

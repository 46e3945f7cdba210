#!/usr/bin/env bash
# The app's start command: builds the app, then runs it through Robolectric (src/launcher).
# Flags and steps: scripts/start.sh --help
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt >/dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" launcher.Launcher "$@"

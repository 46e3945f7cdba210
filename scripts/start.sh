#!/usr/bin/env bash
# The app's start command: builds the app, then runs it through Robolectric (src/launcher).
# Flags and steps: scripts/start.sh --help
set -euo pipefail
cd "$(dirname "$0")/.."
# one build at a time: starts that run side by side share target/
mkdir -p target
exec 9>target/build.lock
flock 9
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt >/dev/null
classpath=$(cat target/classpath.txt)
exec 9>&-
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$classpath" launcher.Launcher "$@"

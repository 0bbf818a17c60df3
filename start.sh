#!/usr/bin/env bash
# The start command: builds the app, then starts the server stand-in and the manifest's launcher activity under
# Robolectric (src/test/java/com/selranix/tini_live/StartApp.java). Actions one a line on standard input:
# click ID, type ID TEXT, item LISTID N, row LISTID N [ID], dialog BUTTONTEXT, back, restart, wait, shot FILE.png,
# hold ID SECONDS, swipe ID X,Y X,Y, search ID, rate ID N, picture FILE, scan TEXT, quit (an ID may be ID/N or ID/ID2).
# --add-opens: native graphics reads files through java.io's internals.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests test-compile >&2 </dev/null
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/jars.txt)" \
  org.junit.runner.JUnitCore com.selranix.tini_live.StartApp

#!/bin/bash
# check.sh FILE... : compiles the given .java/.kt files together (kotlinc first if any .kt, then javac),
# against the Android/AndroidX/library class path, a fake com.melmerio.agent.R holding every R name the code uses,
# and the classes of everything that already compiles in the tree (/work/tools/conv/k and /j, from the lead's last run).
# Output classes go to a private temp dir. Prints compiler errors.
set -u
T=/work/tools
CP="$T/conv/k:$T/conv/j:$(cat $T/cp.txt)"
OUT=$(mktemp -d)
KT=(); JV=()
for f in "$@"; do case "$f" in *.kt) KT+=("$(realpath "$f")");; *.java) JV+=("$(realpath "$f")");; esac; done
JV+=("$T/rgen/com/melmerio/agent/R.java")
rc=0
if [ ${#KT[@]} -gt 0 ]; then
  COMPOSE=$(tr ':' '\n' < $T/kc/cp.txt | grep compose-compiler)
  java -Xmx4g -cp "$(cat $T/kc/cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$OUT/k" -cp "$CP" -jvm-target 17 \
    -no-stdlib -no-reflect -nowarn -Xnullability-annotations=@android.annotation:warn -opt-in=androidx.compose.foundation.ExperimentalFoundationApi -opt-in=androidx.compose.material3.ExperimentalMaterial3Api -opt-in=androidx.compose.material.ExperimentalMaterialApi -opt-in=androidx.compose.ui.ExperimentalComposeUiApi -Xplugin="$COMPOSE" "${KT[@]}" "${JV[@]}" 2>&1 | grep -v '^warning' ; rc=${PIPESTATUS[0]}
fi
if [ $rc -eq 0 ]; then
  javac -J-Xmx4g -d "$OUT/j" -cp "$OUT/k:$CP" -nowarn -Xmaxerrs 10000 -encoding UTF-8 -proc:none --release 17 "${JV[@]}" 2>&1 | grep -v '^Note:'; rc=${PIPESTATUS[0]}
fi
rm -rf "$OUT"
[ $rc -eq 0 ] && echo "CHECK OK" || echo "CHECK FAILED"
exit $rc

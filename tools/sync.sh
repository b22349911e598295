#!/bin/bash
# merge staged new files into the tree, find what compiles, regenerate res and manifest
set -e
cd /work/main
for p in /work/stage/*/; do
  [ -d "$p/src" ] && cp -r "$p/src" . 
  [ -d "$p/stubs" ] && cp -r "$p/stubs" .
done
find src stubs -name READY.txt -delete
python3 /work/tools/fake_r.py
python3 /work/tools/converge.py --apply | grep -v '^\s' | tail -40
python3 /work/tools/res/gen.py | tail -15
python3 /work/tools/manifest.py

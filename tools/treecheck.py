#!/usr/bin/env python3
"""Whole-tree check: src/main/java + pending/src/main/java + /work/stage/*/src/main/java + stubs + /work/stage/*/stubs,
fake R. Split pieces (A.N.kt) are left out, and their base A too while pieces remain.
kotlinc is run until the kt files that compile are found (failing kt files are dropped, their errors kept), then javac
over every java file with those classes. Writes /work/tools/tree/errors.txt (repo-relative path:line: error: message,
first 3 errors per file) and summary.txt (most common unresolved names)."""
import os, re, subprocess, glob, collections, shutil, time
M, T = '/work/main', '/work/tools'
W = os.environ.get('TREE', T + '/tree')
CP = open(T + '/cp.txt').read().strip()
KCP = open(T + '/kc/cp.txt').read().strip()
COMPOSE = [p for p in KCP.split(':') if 'compose-compiler' in p][0]
roots = [M + '/src/main/java', M + '/pending/src/main/java', M + '/held/src/main/java'] + glob.glob('/work/stage/*/src/main/java')
sroots = [M + '/stubs', M + '/held/stubs'] + glob.glob('/work/stage/*/stubs')
files = {}
for r in roots + sroots:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith(('.java', '.kt')) and '/stubserver' not in d:
                p = os.path.join(d, f)
                files.setdefault(os.path.relpath(p, r), p)
split = re.compile(r'^(.*)\.(\d+)\.(java|kt)$')
bases = {split.match(r).group(1) for r in files if split.match(r)}
cand = {r: p for r, p in files.items() if not split.match(r) and re.sub(r'\.(java|kt)$', '', r) not in bases}
def disp(p):
    for r in ['/work/stage/', M + '/']:
        if p.startswith(r): return p[len(r):] if r == M + '/' else 'stage/' + p[len(r):]
    return p
errre = re.compile(r'^([^:\s]+\.(?:java|kt)):(\d+):(?:\d+:)?\s*error:\s*(.*)$')
def errs(out):
    res = collections.OrderedDict()
    for line in out.splitlines():
        m = errre.match(line)
        if m:
            p = m.group(1) if m.group(1).startswith('/') else os.path.join(M, m.group(1))
            res.setdefault(p, []).append('%s: error: %s' % (m.group(2), m.group(3)))
    return res
os.makedirs(W, exist_ok=True)
kts = [p for p in cand.values() if p.endswith('.kt')]
javas = [p for p in cand.values() if p.endswith('.java')] + [T + '/rgen/com/melmerio/agent/R.java']
allerr = collections.OrderedDict()
while kts:
    shutil.rmtree(W + '/k', ignore_errors=True)
    open(W + '/kargs', 'w').write('\n'.join(['-d', W + '/k', '-cp', CP, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
        '-Xnullability-annotations=@android.annotation:warn', '-opt-in=androidx.compose.foundation.ExperimentalFoundationApi', '-opt-in=androidx.compose.material3.ExperimentalMaterial3Api', '-opt-in=androidx.compose.material.ExperimentalMaterialApi', '-opt-in=androidx.compose.ui.ExperimentalComposeUiApi', '-Xplugin=' + COMPOSE] + kts + javas))
    p = subprocess.run(['java', '-Xmx8g', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + W + '/kargs'], capture_output=True, text=True, cwd=M)
    e = {f: v for f, v in errs(p.stdout + p.stderr).items() if f.endswith('.kt')}
    if not e: break
    allerr.update(e)
    kts = [k for k in kts if k not in e]
shutil.rmtree(W + '/j', ignore_errors=True)
open(W + '/jargs', 'w').write('\n'.join(['-d', W + '/j', '-cp', W + '/k:' + CP, '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
    '-proc:none', '--release', '17'] + javas))
p = subprocess.run(['javac', '-J-Xmx8g', '@' + W + '/jargs'], capture_output=True, text=True, cwd=M)
allerr.update(errs(p.stdout + p.stderr))
out = []
syms = collections.Counter()
for f, v in allerr.items():
    for e in v[:3]:
        out.append('%s:%s' % (disp(f), e))
for f, v in allerr.items():
    for e in v:
        m = re.search(r"unresolved reference '?(\w+)|cannot find symbol|package ([\w.]+) does not exist", e)
        if m and (m.group(1) or m.group(2)): syms[m.group(1) or m.group(2)] += 1
open(W + '/errors.new', 'w').write('# %s  files with errors: %d of %d\n' % (time.strftime('%H:%M'), len(allerr), len(cand)) + '\n'.join(out) + '\n')
os.replace(W + '/errors.new', W + '/errors.txt')
open(W + '/summary.txt', 'w').write(''.join('%6d %s\n' % (n, s) for s, n in syms.most_common(300)))
print('files with errors: %d of %d' % (len(allerr), len(cand)))

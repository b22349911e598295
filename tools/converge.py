#!/usr/bin/env python3
"""Find the set of sources that compile together (kotlinc then javac, repeat), using the fake or real R.
usage: converge.py [--apply]   (--apply git-mv's first-commit files between src/main/java and pending/)
Reads all sources under src/main/java and pending/src/main/java plus stubs/. Split pieces (A.N.kt) and their
base A stay out. Writes /work/tools/conv/failed.txt (file -> first error) and ok.txt."""
import os, re, subprocess, sys, shutil, collections
M = '/work/main'
T = '/work/tools'
CP = open(T + '/cp.txt').read().strip()
KCP = open(T + '/kc/cp.txt').read().strip()
COMPOSE = [p for p in KCP.split(':') if 'compose-compiler' in p][0]
RDIR = sys.argv[sys.argv.index('--r') + 1] if '--r' in sys.argv else T + '/rgen'
W = os.environ.get('CONV', T + '/conv')
def rel_files(top):
    out = []
    for d, _, fs in os.walk(top):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                out.append(os.path.relpath(os.path.join(d, f), top))
    return out
src = {r: os.path.join(M, 'src/main/java', r) for r in rel_files(M + '/src/main/java')}
pend = {r: os.path.join(M, 'pending/src/main/java', r) for r in rel_files(M + '/pending/src/main/java')}
hold = {r: os.path.join('/work/main/held/src/main/java', r) for r in rel_files('/work/main/held/src/main/java')}
allf = dict(hold); allf.update(pend); allf.update(src)
stubs = [os.path.join(M, 'stubs', r) for r in rel_files(M + '/stubs') if not r.startswith('stubserver/')]
split = re.compile(r'^(.*)\.(\d+)\.(java|kt)$')
bases = set()
for r in allf:
    m = split.match(r)
    if m: bases.add(m.group(1))
cand = set(r for r in allf if not split.match(r) and re.sub(r'\.(java|kt)$', '', r) not in bases)
excluded = set(allf) - cand
fail = {}
errre = re.compile(r'^([^:\s]+\.(?:java|kt)):(\d+):(?:\d+:)?\s*error:\s*(.*)$')
def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr
def errors(out):
    bad = {}
    for line in out.splitlines():
        m = errre.match(line)
        if m: bad.setdefault(os.path.join(M, m.group(1)) if not m.group(1).startswith('/') else m.group(1), m.group(3))
    return bad
rev = {v: k for k, v in allf.items()}
rfile = RDIR + '/com/melmerio/agent/R.java'
extra_java = [os.path.join(d, f) for d, _, fs in os.walk(RDIR) for f in fs if f.endswith('.java')]
rounds = 0
if '--from-ok' in sys.argv:
    cand = set(open(W + '/ok.txt').read().split())
while '--from-ok' not in sys.argv:
    rounds += 1
    shutil.rmtree(W + '/k', ignore_errors=True); shutil.rmtree(W + '/j', ignore_errors=True)
    os.makedirs(W + '/k'); os.makedirs(W + '/j')
    kts = [allf[r] for r in cand if r.endswith('.kt')] + [s for s in stubs if s.endswith('.kt')]
    javas = [allf[r] for r in cand if r.endswith('.java')] + [s for s in stubs if s.endswith('.java')] + extra_java
    while kts:
        open(W + '/kargs', 'w').write('\n'.join(['-d', W + '/k', '-cp', CP, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
            '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-opt-in=androidx.compose.foundation.ExperimentalFoundationApi', '-opt-in=androidx.compose.material3.ExperimentalMaterial3Api', '-opt-in=androidx.compose.material.ExperimentalMaterialApi', '-opt-in=androidx.compose.ui.ExperimentalComposeUiApi', '-Xplugin=' + COMPOSE, '-Xskip-prerelease-check'] + kts + javas))
        rc, out = run(['java', '-Xmx8g', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + W + '/kargs'])
        bad = errors(out)
        badk = {f: e for f, e in bad.items() if f in rev and f.endswith('.kt')}
        print('round %d kotlin: %d kt, rc=%d, %d failing' % (rounds, len(kts), rc, len(badk)), flush=True)
        if rc and not badk:
            print(out[-3000:]); sys.exit(1)
        if not badk: break
        for f, e in badk.items():
            fail[rev[f]] = e; cand.discard(rev[f]); print('  out:', rev[f], e[:150], flush=True)
        kts = [k for k in kts if k not in badk]
        shutil.rmtree(W + '/k'); os.makedirs(W + '/k')
    open(W + '/jargs', 'w').write('\n'.join(['-d', W + '/j', '-cp', W + '/k:' + CP, '-nowarn', '-Xmaxerrs', '100000',
        '-encoding', 'UTF-8', '-proc:none', '--release', '17'] + javas))
    rc, out = run(['javac', '-J-Xmx8g', '@' + W + '/jargs'])
    open(W + '/javac-%d.log' % rounds, 'w').write(out)
    bad = errors(out)
    badj = {f: e for f, e in bad.items() if f in rev}
    print('round %d java: %d files, rc=%d, %d failing' % (rounds, len(javas), rc, len(badj)), flush=True)
    if rc and not badj:
        print(out[-3000:]); sys.exit(1)
    if not badj: break
    for f, e in badj.items():
        fail[rev[f]] = e; cand.discard(rev[f]); print('  out:', rev[f], e[:150], flush=True)
if '--from-ok' not in sys.argv: open(W + '/failed.txt', 'w').write(''.join('%s\t%s\n' % (r, fail[r]) for r in sorted(fail)))
if '--from-ok' not in sys.argv: open(W + '/ok.txt', 'w').write(''.join(r + '\n' for r in sorted(cand)))
print('ok %d, failed %d, excluded split %d' % (len(cand), len(fail), len(excluded)))
if '--apply' in sys.argv:
    first = set(subprocess.run(['git', '-C', M, 'ls-tree', '-r', '--name-only', 'a11f81b'], capture_output=True, text=True).stdout.split())
    for r in sorted(allf):
        want_src = r in cand
        here = 'src/main/java/' + r if r in src else ('pending/src/main/java/' + r if r in pend else None)
        if ('src/main/java/' + r) not in first:
            a, b = os.path.join(M, 'src/main/java', r), os.path.join('/work/main/held/src/main/java', r)
            if want_src and r in hold:
                os.makedirs(os.path.dirname(a), exist_ok=True); shutil.move(b, a); print('new file in:', r)
            elif not want_src and r in src:
                os.makedirs(os.path.dirname(b), exist_ok=True); shutil.move(a, b); print('new file held:', r)
            continue
        there = ('src/main/java/' if want_src else 'pending/src/main/java/') + r
        if here == there: continue
        os.makedirs(os.path.dirname(os.path.join(M, there)), exist_ok=True)
        subprocess.run(['git', '-C', M, 'mv', here, there], check=True)

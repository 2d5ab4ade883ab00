#!/usr/bin/env python3
"""Finds the sources that compile: builds compile-includes.txt, drops every file with an error, repeats.

usage: python3 tools/fixpoint.py [--all]   (from the project root; --all starts from every source file,
less the A.N.kt / A.N.java pieces; else from the current list). Run it in a copy of the tree, it rewrites
compile-includes.txt and builds with `mvn clean compile` each round.
"""
import os, re, subprocess, sys
inc = 'compile-includes.txt'
files = set(l.strip() for l in open(inc) if l.strip() and not l.startswith('#'))
if '--all' in sys.argv:
    for d, _, names in os.walk('src/main/java'):
        files |= {os.path.relpath(os.path.join(d, n), 'src/main/java') for n in names
                  if re.search(r'(?<!\.\d)\.(kt|java)$', n) and not re.search(r'\.\d+\.(kt|java)$', n)}
err = re.compile(r'/target/included-src/(\S+?\.(?:kt|java))[:(]')
while True:
    open(inc, 'w').write(''.join(f + '\n' for f in sorted(files)))
    r = subprocess.run(['mvn', '-B', '-o', '-DskipTests', 'clean', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = {m.group(1) for l in out.splitlines() if l.startswith('[ERROR]') for m in err.finditer(l)} & files
    print(f'rc={r.returncode} files={len(files)} with errors={len(bad)}', flush=True)
    if r.returncode == 0 or not bad:
        break
    files -= bad

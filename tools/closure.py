#!/usr/bin/env python3
"""Lists the sources a file reaches that are not in compile-includes.txt (imports and same-package names).

usage: python3 tools/closure.py ROOT SEED... (SEED relative to src/main/java), e.g.
  python3 tools/closure.py . com/dorritor/circle/architecture/MainApplication.kt
The start (MainApplication, the activities, their screens) is one dependency cycle: these files can only
enter the build together. An over-approximation: a same-package name counts as a use."""
import os, re, sys, collections, pickle
root = sys.argv[1]; src = os.path.join(root, 'src/main/java')
files = []
for d, _, names in os.walk(src):
    for n in names:
        if re.search(r'\.(kt|java)$', n) and not re.search(r'\.\d+\.(kt|java)$', n):
            files.append(os.path.relpath(os.path.join(d, n), src))
decl = re.compile(r'^(?:(?:public|private|internal|protected|abstract|open|data|sealed|final|static|inline|enum|annotation|inner|value|fun|@\w+)\s+)*(?:class|interface|object|typealias|enum class|@interface|enum)\s+(\w+)(?![\w$])', re.M)
topfun = re.compile(r'^(?:(?:public|internal|inline|private|suspend|operator|infix)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', re.M)
pkg_of = {}; declared = {}; names_of = {}; by_fqn = collections.defaultdict(set); by_pkg = collections.defaultdict(dict); text = {}
for f in files:
    t = open(os.path.join(src, f), errors='ignore').read(); text[f] = t
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); p = m.group(1) if m else ''
    pkg_of[f] = p
    declared[f] = set(decl.findall(t))  # classes only: functions overload across files
    ns = declared[f] | (set(topfun.findall(t)) if f.endswith('.kt') else set())
    b=os.path.basename(f).split('.')[0]
    if '$' not in b: ns.add(b)
    names_of[f] = ns
    for n in ns:
        by_fqn[p + '.' + n].add(f); by_pkg[p].setdefault(n, set()).add(f)
imp = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
tok = re.compile(r'\b[A-Za-z_]\w*\b')
inc = set()
def pick(fs, name):
    # a name declared in a compiled file is not also taken from a twin
    return {f for f in fs & inc if name in declared[f]} or fs
def deps(f):
    t = text[f]; out = set()
    for m in imp.finditer(t):
        q = m.group(1)
        if m.group(2):
            toks = set(tok.findall(t))
            for n, fs in by_pkg.get(q, {}).items():
                if n in toks: out |= pick(fs, n)
        else:
            while q:
                if q in by_fqn: out |= pick(by_fqn[q], q.rpartition('.')[2]); break
                q = q.rpartition('.')[0]
    toks = set(tok.findall(t)) - {m.group(1).rpartition('.')[2] for m in imp.finditer(t) if not m.group(2) and m.group(1) in by_fqn}
    for n, fs in by_pkg.get(pkg_of[f], {}).items():
        if n in toks: out |= pick(fs, n)
    out.discard(f); return out
if __name__ == '__main__':
    inc |= set(l.strip() for l in open(os.path.join(root, 'compile-includes.txt')) if l.strip())
    seeds = sys.argv[2:]
    seen = set(); todo = [s for s in seeds]
    while todo:
        f = todo.pop()
        if f in seen: continue
        seen.add(f)
        if f in inc and f not in seeds: continue
        todo.extend(deps(f))
    out = sorted(s for s in seen if s not in inc)
    print('\n'.join(out)); print(len(out), file=sys.stderr)

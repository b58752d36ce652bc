#!/usr/bin/env python3
"""Committed generated code (Room *_Impl, Dagger *_Factory, Hilt_*, ...) beside kapt's output.

javac refuses to let a processor write a type that is already among its input sources
("Attempt to recreate a file for type ..."), and two copies of a class can't be compiled
together. So:
  mirror SRC DST HELD   copy the hand-written sources to DST (kapt's and the compilers' source
                        root); files whose names mark processor output (GENERATED below) stay
                        out and are listed in DST.generated.txt. Files and folders named in
                        HELD (held-out.txt: 'path  # reason', relative to SRC) stay out of both.
  merge SRC KAPT OUT P  after kapt: P=committed -> committed copies win (kapt's duplicates are
                        deleted from KAPT), P=processor -> kapt's output wins (committed copies
                        only for what kapt did not write). The committed copies kept go to OUT.
"""
import os, re, shutil, sys

GENERATED = re.compile(
    r'(^|/)(Hilt_\w+|Dagger\w+|\w+_(Impl|MembersInjector|GeneratedInjector|ComponentTreeDeps|LazyMapKey|HiltModule)'
    r'|\w+_HiltModules\w*|\w+_HiltComponents\w*|\w+_\w*Factory|\w+_AssistedFactory)\.java$'
    r'|(^|/)(hilt_aggregated_deps|dagger/hilt/internal/(aggregatedroot|processedrootsentinel|componenttreedeps))/')


def held_out(path):
    """Paths (files, or folders ending in /) of the first commit kept out of compilation."""
    out = []
    for line in open(path, encoding='utf-8'):
        line = line.split('#')[0].strip()
        if line:
            out.append(line)
    return out


def is_held(rel, held):
    return any(rel == h or (h.endswith('/') and rel.startswith(h)) for h in held)


def walk(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            yield os.path.relpath(os.path.join(d, f), root)


mode = sys.argv[1]
if mode == 'mirror':
    src, dst = sys.argv[2], sys.argv[3]
    held = held_out(sys.argv[4]) if len(sys.argv) > 4 else []
    shutil.rmtree(dst, ignore_errors=True)
    # last build's committed copies are a source root too: kapt must not see them (duplicate classes),
    # and kapt's own output of the last build, from which merge deleted the committed classes
    for d in ('committed-generated', 'generated-sources/kapt', 'kaptStubs'):
        shutil.rmtree(os.path.join(os.path.dirname(dst.rstrip('/')), d), ignore_errors=True)
    gen = []
    skipped = 0
    for rel in walk(src):
        if is_held(rel, held):
            skipped += 1
            continue
        if GENERATED.search(rel):
            gen.append(rel)
            continue
        p = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), p)
    open(dst.rstrip('/') + '.generated.txt', 'w').write(''.join(g + '\n' for g in sorted(gen)))
    print('gen_merge mirror: %d committed generated files kept out of kapt\'s input, %d held-out files left out'
          % (len(gen), skipped))
else:
    src, kapt, out, policy = sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5]
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    gen = open(os.path.join(os.path.dirname(out), 'kapt-src.generated.txt')).read().split()
    both = kept = 0
    for rel in gen:
        k = os.path.join(kapt, rel)
        if os.path.exists(k):
            both += 1
            if policy == 'processor':
                continue
            os.remove(k)
        kept += 1
        p = os.path.join(out, rel)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), p)
    print('gen_merge merge (%s wins): %d committed generated files, %d also written by kapt, %d committed kept'
          % (policy, len(gen), both, kept))

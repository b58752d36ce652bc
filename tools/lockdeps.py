#!/usr/bin/env python3
"""Flatten Android (AAR + jar) dependencies into a Maven <dependencies> block.

Why: AndroidX POMs are written for Gradle (module metadata): KMP roots without
an artifact, AAR-only artifacts referenced without <type>aar</type>, exact
ranges like [1.7.0] that clash under Maven's nearest-wins. Maven 3 cannot
resolve them. This script walks the POMs itself with Gradle's rule (highest
version wins), drops artifact-less roots, and writes every artifact as a direct
dependency with its real type and an exclusion of */* (so Maven never walks
the broken POMs again). Run it only when the dependency list changes; commit
the result (it is a lock file).

Usage: tools/lockdeps.py deps.txt android-deps/pom.xml android-test-deps/pom.xml
  deps.txt: lines 'group:artifact:version' under '[main]' or '[test]';
            '!group:artifact:version' pins (forces) a version;
            '-group:artifact' drops an artifact and its subtree.
  in each pom the block between '<!-- BEGIN LOCKED DEPS -->' and '<!-- END LOCKED DEPS -->'
  is replaced: main artifacts go to the first, test-only ones to the second.
POMs and artifacts are fetched with mvn (the ordinary client) into ~/.m2.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            m = re.match(r'([a-zA-Z]+)(\d*)', p)
            q = (m.group(1).lower() if m else p.lower())
            rank = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'milestone': -2,
                    'm': -2, 'rc': -1, 'cr': -1, 'snapshot': -5}.get(q, -6)
            out.append((rank, int(m.group(2)) if m and m.group(2) else 0, q))
    # pad so that 1.0 == 1.0.0 and 1.0-rc < 1.0
    while out and out[-1] == (2, 0, ''):
        out.pop()
    return out + [(0, 0, '')]


def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, '%s-%s.pom' % (a, v))


def art_path(g, a, v, ext):
    return os.path.join(M2, g.replace('.', '/'), a, v, '%s-%s.%s' % (a, v, ext))


def mvn_fetch(coords):
    """coords: list of (g,a,v,type). Returns set of coords that failed."""
    coords = sorted(set(coords))
    failed = set()
    while coords:
        deps = ''.join(
            '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
            '<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
            '</exclusion></exclusions></dependency>' % c for c in coords)
        d = tempfile.mkdtemp()
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version>'
                    '<packaging>pom</packaging><dependencies>%s</dependencies></project>' % deps)
        r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d,
                           stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        if r.returncode == 0:
            break
        bad = set()
        for m in re.finditer(r'([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+)', r.stdout):
            c = (m.group(1), m.group(2), m.group(4), m.group(3))
            if c in coords:
                bad.add(c)
        if not bad:
            sys.exit('mvn failed:\n' + r.stdout[-3000:])
        failed |= bad
        coords = [c for c in coords if c not in bad]
    return failed


class Pom:
    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        t = ET.parse(pom_path(g, a, v)).getroot()
        self.root = t
        self.gradle = 'published-with-gradle-metadata' in open(pom_path(g, a, v)).read()
        self.packaging = self.text(t, 'packaging') or 'jar'
        par = t.find(NS + 'parent')
        self.parent = None
        if par is not None:
            self.parent = (self.text(par, 'groupId'), self.text(par, 'artifactId'), self.text(par, 'version'))
        self.props = {}
        pe = t.find(NS + 'properties')
        if pe is not None:
            for c in pe:
                self.props[c.tag.replace(NS, '')] = (c.text or '').strip()
        self.props.update({'project.version': v, 'project.groupId': g, 'pom.version': v,
                           'project.parent.version': self.parent[2] if self.parent else v})
        self.mgmt = {}
        dm = t.find(NS + 'dependencyManagement')
        self.mgmt_raw = []
        if dm is not None and dm.find(NS + 'dependencies') is not None:
            for d in dm.find(NS + 'dependencies'):
                self.mgmt_raw.append(self.dep(d))
        self.deps_raw = []
        ds = t.find(NS + 'dependencies')
        if ds is not None:
            for d in ds:
                self.deps_raw.append(self.dep(d))

    @staticmethod
    def text(e, tag):
        c = e.find(NS + tag)
        return c.text.strip() if c is not None and c.text else None

    def dep(self, d):
        excl = set()
        ex = d.find(NS + 'exclusions')
        if ex is not None:
            for x in ex:
                excl.add((self.text(x, 'groupId'), self.text(x, 'artifactId')))
        return dict(g=self.text(d, 'groupId'), a=self.text(d, 'artifactId'), v=self.text(d, 'version'),
                    type=self.text(d, 'type') or 'jar', scope=self.text(d, 'scope') or 'compile',
                    optional=(self.text(d, 'optional') == 'true'), excl=excl)


POMS = {}


MISSING = set()


def load(g, a, v, need):
    k = (g, a, v)
    if k in POMS:
        return POMS[k]
    if k in MISSING:
        return None
    if not os.path.exists(pom_path(g, a, v)):
        need.add((g, a, v, 'pom'))
        return None
    POMS[k] = Pom(g, a, v)
    return POMS[k]


def effective(g, a, v, need):
    """Returns (packaging, deps) with properties/parents/managed versions applied, or None if a POM is missing."""
    chain = []
    cur = (g, a, v)
    while cur:
        p = load(*cur, need)
        if p is None:
            return None
        chain.append(p)
        cur = p.parent
    props = {}
    for p in reversed(chain):
        props.update(p.props)
    props.update(chain[0].props)

    def interp(s):
        for _ in range(5):
            if s and '${' in s:
                s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    mgmt = {}
    for p in reversed(chain):
        for d in p.mgmt_raw:
            d = dict(d, g=interp(d['g']), a=interp(d['a']), v=interp(d['v']))
            if d['scope'] == 'import' and d['type'] == 'pom':
                e = effective(d['g'], d['a'], d['v'], need)
                if e is None:
                    if (d['g'], d['a'], d['v']) in MISSING:
                        continue  # an imported BOM that is not served: its versions are not needed
                    return None
                mgmt.update(e[2])
            else:
                mgmt[(d['g'], d['a'])] = d['v']
    deps = []
    for d in chain[0].deps_raw:
        d = dict(d, g=interp(d['g']), a=interp(d['a']), v=interp(d['v']))
        if not d['v']:
            d['v'] = mgmt.get((d['g'], d['a']))
        deps.append(d)
    return chain[0].packaging, deps, mgmt


def norm_version(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        lo = v[1:-1].split(',')[0].strip()
        return lo or v[1:-1].split(',')[1].strip()
    return v


def resolve(roots, pins, drops):
    """Gradle-like: of the versions asked for a g:a by the selected versions of
    its dependants, the highest wins; iterate to a fixed point."""
    chosen = {}
    for _ in range(50):
        need = set()
        requested = {}
        constraints = {}
        seen = set()
        queue = [(g, a, v, frozenset()) for g, a, v in roots]
        while queue:
            g, a, v, excl = queue.pop()
            if (g, a) in drops:
                continue
            if (g, a) in pins:
                v = pins[(g, a)]
            if (g, a) not in requested or vkey(v) > vkey(requested[(g, a)]):
                requested[(g, a)] = v
            sel = chosen.get((g, a), v)
            if (g, a, sel, excl) in seen:
                continue
            seen.add((g, a, sel, excl))
            e = effective(g, a, sel, need)
            if e is None:
                continue
            if POMS[(g, a, sel)].gradle:
                # Gradle writes its dependency constraints (e.g. "all lifecycle-* at one
                # version") as <dependencyManagement>: they count only for modules in the graph.
                for (cg, ca), cv in e[2].items():
                    if cv and (cg, ca) not in pins:
                        cons = constraints.setdefault((cg, ca), cv)
                        if vkey(norm_version(cv)) > vkey(cons):
                            constraints[(cg, ca)] = norm_version(cv)
            for d in e[1]:
                if d['scope'] not in ('compile', 'runtime') or d['optional']:
                    continue
                if (d['g'], d['a']) in excl or (d['g'], '*') in excl or ('*', '*') in excl:
                    continue
                if not d['v']:
                    print('warn: no version for %s:%s in %s:%s:%s' % (d['g'], d['a'], g, a, sel), file=sys.stderr)
                    continue
                queue.append((d['g'], d['a'], norm_version(d['v']), excl | frozenset(d['excl'])))
        for k, cv in list(constraints.items()):
            for suf in ('-android', '-jvm'):  # a KMP root's constraint binds its platform part too
                constraints.setdefault((k[0], k[1] + suf), cv)
        for k, cv in constraints.items():
            if k in requested and vkey(cv) > vkey(requested[k]):
                requested[k] = cv
        if need:
            for g, a, v, t in mvn_fetch(list(need)):
                MISSING.add((g, a, v))
            continue
        if requested == chosen:
            bad = [k + (v,) for k, v in chosen.items() if k + (v,) in MISSING]
            if bad:
                sys.exit('POM not served: %s (pin served versions with !group:artifact:VERSION)'
                         % ' '.join(':'.join(b) for b in bad))
            return chosen
        chosen = requested
    sys.exit('no fixed point')


def main():
    spec, pom, test_pom = sys.argv[1], sys.argv[2], sys.argv[3]
    groups = {'main': [], 'test': []}
    pins, drops = {}, set()
    cur = 'main'
    for line in open(spec):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line in ('[main]', '[test]'):
            cur = line[1:-1]
        elif line.startswith('!'):
            g, a, v = line[1:].split(':')
            pins[(g, a)] = v
        elif line.startswith('-'):
            g, a = line[1:].split(':')[:2]
            drops.add((g, a))
        else:
            groups[cur].append(tuple(line.split(':')))
    main_set = resolve(groups['main'], pins, drops)
    # test sees main's choices (highest wins across both)
    all_set = resolve(groups['main'] + groups['test'], pins, drops)
    for k, v in main_set.items():
        if all_set.setdefault(k, v) != v:
            print('note: test deps raise %s:%s %s -> %s (main takes it too)' % (k[0], k[1], v, all_set[k]), file=sys.stderr)
    # types and files
    out = []
    want = []
    for (g, a), v in sorted(all_set.items()):
        pk = POMS[(g, a, v)].packaging
        if pk == 'pom':
            continue
        ext = 'aar' if pk == 'aar' else 'jar'
        want.append((g, a, v, ext))
    missing = {c for c in want if not os.path.exists(art_path(c[0], c[1], c[2], c[3]))}
    failed = mvn_fetch(list(missing)) if missing else set()
    for g, a, v, ext in want:
        if (g, a, v, ext) in failed:
            alt = 'jar' if ext == 'aar' else 'aar'
            if mvn_fetch([(g, a, v, alt)]):
                continue  # metadata-only KMP root: no artifact; its -android/-jvm part is listed itself
            ext = alt
        scope = 'compile' if (g, a) in main_set else 'test'
        out.append((g, a, v, ext, scope))
    for scope, path in (('compile', pom), ('test', test_pom)):
        sel = [o for o in out if o[4] == scope]
        lines = ['<!-- BEGIN LOCKED DEPS -->',
                 '    <!-- generated by tools/lockdeps.py from deps.txt [%s]: %d artifacts (%d aar) -->' % (
                     'main' if scope == 'compile' else 'test', len(sel), sum(1 for o in sel if o[3] == 'aar'))]
        for g, a, v, ext, _ in sel:
            lines.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                         '%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                         % (g, a, v, '<type>aar</type>' if ext == 'aar' else ''))
        lines.append('    <!-- END LOCKED DEPS -->')
        s = open(path).read()
        s2 = re.sub(r'<!-- BEGIN LOCKED DEPS -->.*?<!-- END LOCKED DEPS -->', lambda m: '\n'.join(lines), s, flags=re.S)
        open(path, 'w').write(s2)
        print('%s: %d artifacts (%d aar)' % (path, len(sel), sum(1 for o in sel if o[3] == 'aar')))


if __name__ == '__main__':
    main()

package calrarel;

import Main.GameMidlet;
import Main.a;

import unnamed.ab;
import unnamed.ah;
import unnamed.ak;
import unnamed.al;
import unnamed.aq;
import unnamed.au;
import unnamed.ay;
import unnamed.az;
import unnamed.bi;
import unnamed.bn;
import unnamed.c;
import unnamed.ce;
import unnamed.cf;
import unnamed.cg;
import unnamed.ci;
import unnamed.cn;
import unnamed.co;
import unnamed.cs;
import unnamed.d;
import unnamed.dc;
import unnamed.dd;
import unnamed.de;
import unnamed.df;
import unnamed.dg;
import unnamed.dh;
import unnamed.dn;
import unnamed.dp;
import unnamed.dq;
import unnamed.dr;
import unnamed.ds;
import unnamed.dt;
import unnamed.du;
import unnamed.dv;
import unnamed.dw;
import unnamed.dx;
import unnamed.e;
import unnamed.ea;
import unnamed.eb;
import unnamed.ed;
import unnamed.en;
import unnamed.ep;
import unnamed.ew;
import unnamed.f;
import unnamed.fc;
import unnamed.fd;
import unnamed.fe;
import unnamed.ff;
import unnamed.fg;
import unnamed.fh;
import unnamed.fi;
import unnamed.fl;
import unnamed.ft;
import unnamed.g;
import unnamed.gg;
import unnamed.gi;
import unnamed.gj;
import unnamed.gk;
import unnamed.gm;
import unnamed.gq;
import unnamed.gr;
import unnamed.gt;
import unnamed.gx;
import unnamed.gy;
import unnamed.h;
import unnamed.hb;
import unnamed.hg;
import unnamed.hj;
import unnamed.hn;
import unnamed.ho;
import unnamed.hu;
import unnamed.hv;
import unnamed.hy;
import unnamed.i;
import unnamed.ia;
import unnamed.ib;
import unnamed.ic;
import unnamed.id;
import unnamed.ie;
import unnamed.if_;
import unnamed.ig;
import unnamed.ih;
import unnamed.ij;
import unnamed.il;
import unnamed.in;
import unnamed.io;
import unnamed.is;
import unnamed.iu;
import unnamed.iz;
import unnamed.j;
import unnamed.jb;
import unnamed.jf;
import unnamed.jl;
import unnamed.jw;
import unnamed.k;
import unnamed.kc;
import unnamed.kf;
import unnamed.ki;
import unnamed.kj;
import unnamed.kq;
import unnamed.kt;
import unnamed.kz;
import unnamed.l;
import unnamed.la;
import unnamed.lb;
import unnamed.le;
import unnamed.lk;
import unnamed.ln;
import unnamed.lo;
import unnamed.lt;
import unnamed.lx;
import unnamed.m;
import unnamed.mb;
import unnamed.mc;
import unnamed.mm;
import unnamed.mr;
import unnamed.ne;
import unnamed.nj;
import unnamed.nk;
import unnamed.nl;
import unnamed.nn;
import unnamed.ns;
import unnamed.nt;
import unnamed.nx;
import unnamed.o;
import unnamed.of;
import unnamed.oi;
import unnamed.oj;
import unnamed.ok;
import unnamed.ol;
import unnamed.om;
import unnamed.on;
import unnamed.ot;
import unnamed.ov;
import unnamed.ow;
import unnamed.ox;
import unnamed.oy;
import unnamed.oz;
import unnamed.p;
import unnamed.pa;
import unnamed.pb;
import unnamed.pc;
import unnamed.pd;
import unnamed.pg;
import unnamed.ph;
import unnamed.pi;
import unnamed.pk;
import unnamed.pu;
import unnamed.pw;
import unnamed.qd;
import unnamed.qh;
import unnamed.qk;
import unnamed.ql;
import unnamed.qm;
import unnamed.qn;
import unnamed.qo;
import unnamed.qp;
import unnamed.qq;
import unnamed.qt;
import unnamed.r;
import unnamed.rb;
import unnamed.ri;
import unnamed.rp;
import unnamed.rr;
import unnamed.rs;
import unnamed.rt;
import unnamed.rv;
import unnamed.rz;
import unnamed.sa;
import unnamed.sc;
import unnamed.sg;
import unnamed.sh;
import unnamed.sj;
import unnamed.sl;
import unnamed.sq;
import unnamed.st;
import unnamed.sx;
import unnamed.sy;
import unnamed.te;
import unnamed.tf;
import unnamed.ti;
import unnamed.tk;
import unnamed.tl;
import unnamed.tm;
import unnamed.tn;
import unnamed.to;
import unnamed.tp;
import unnamed.tq;
import unnamed.tr;
import unnamed.ts;
import unnamed.tu;
import unnamed.tw;
import unnamed.ty;
import unnamed.tz;
import unnamed.ud;
import unnamed.uf;
import unnamed.uk;
import unnamed.ul;
import unnamed.un;
import unnamed.ur;
import unnamed.ux;
import unnamed.v;
import unnamed.vi;
import unnamed.vm;
import unnamed.vp;
import unnamed.vs;
import unnamed.vv;
import unnamed.vw;
import unnamed.wd;
import unnamed.wg;
import unnamed.wm;
import unnamed.wn;
import unnamed.wo;
import unnamed.wp;
import unnamed.wq;
import unnamed.ws;
import unnamed.wt;
import unnamed.wv;
import unnamed.wz;

// Dispatches static re-initialisation and cleanup to a class chosen by its name.
abstract public class ClassManager {
    /**
     * The class is abstract and every other member is static, so this constructor only runs as
     * part of constructing a subclass. Both dispatch methods are reached through the class name
     * and need no instance.
     */
    public ClassManager() {
    }
    /**
     * Calls staticClinitSuperClone on the single class whose key equals className. At most one
     * class is affected per call, because the branches form one else-if chain. The method returns
     * nothing and never reports whether a match was found, so a caller cannot tell a misspelt name
     * from a handled one. Callers that need several classes handled must call once per name, in
     * whatever order those classes require. This method imposes no ordering between classes. The
     * argument must not be null.
     */
    public static void reinitClass(String className) {
        if(className.equals("ab")) 
            ab.staticClinitSuperClone();
        else if(className.equals("ah")) 
            ah.staticClinitSuperClone();
        else if(className.equals("ak")) 
            ak.staticClinitSuperClone();
        else if(className.equals("al")) 
            al.staticClinitSuperClone();
        else if(className.equals("aq")) 
            aq.staticClinitSuperClone();
        else if(className.equals("au")) 
            au.staticClinitSuperClone();
        else if(className.equals("ay")) 
            ay.staticClinitSuperClone();
        else if(className.equals("az")) 
            az.staticClinitSuperClone();
        else if(className.equals("bi")) 
            bi.staticClinitSuperClone();
        else if(className.equals("bn")) 
            bn.staticClinitSuperClone();
        else if(className.equals("c")) 
            c.staticClinitSuperClone();
        else if(className.equals("ce")) 
            ce.staticClinitSuperClone();
        else if(className.equals("cf")) 
            cf.staticClinitSuperClone();
        else if(className.equals("cg")) 
            cg.staticClinitSuperClone();
        else if(className.equals("ci")) 
            ci.staticClinitSuperClone();
        else if(className.equals("cn")) 
            cn.staticClinitSuperClone();
        else if(className.equals("co")) 
            co.staticClinitSuperClone();
        else if(className.equals("cs")) 
            cs.staticClinitSuperClone();
        else if(className.equals("d")) 
            d.staticClinitSuperClone();
        else if(className.equals("dc")) 
            dc.staticClinitSuperClone();
        else if(className.equals("dd")) 
            dd.staticClinitSuperClone();
        else if(className.equals("de")) 
            de.staticClinitSuperClone();
        else if(className.equals("df")) 
            df.staticClinitSuperClone();
        else if(className.equals("dg")) 
            dg.staticClinitSuperClone();
        else if(className.equals("dh")) 
            dh.staticClinitSuperClone();
        else if(className.equals("dn")) 
            dn.staticClinitSuperClone();
        else if(className.equals("dp")) 
            dp.staticClinitSuperClone();
        else if(className.equals("dq")) 
            dq.staticClinitSuperClone();
        else if(className.equals("dr")) 
            dr.staticClinitSuperClone();
        else if(className.equals("ds")) 
            ds.staticClinitSuperClone();
        else if(className.equals("dt")) 
            dt.staticClinitSuperClone();
        else if(className.equals("du")) 
            du.staticClinitSuperClone();
        else if(className.equals("dv")) 
            dv.staticClinitSuperClone();
        else if(className.equals("dw")) 
            dw.staticClinitSuperClone();
        else if(className.equals("dx")) 
            dx.staticClinitSuperClone();
        else if(className.equals("e")) 
            e.staticClinitSuperClone();
        else if(className.equals("ea")) 
            ea.staticClinitSuperClone();
        else if(className.equals("eb")) 
            eb.staticClinitSuperClone();
        else if(className.equals("ed")) 
            ed.staticClinitSuperClone();
        else if(className.equals("en")) 
            en.staticClinitSuperClone();
        else if(className.equals("ep")) 
            ep.staticClinitSuperClone();
        else if(className.equals("ew")) 
            ew.staticClinitSuperClone();
        else if(className.equals("f")) 
            f.staticClinitSuperClone();
        else if(className.equals("fc")) 
            fc.staticClinitSuperClone();
        else if(className.equals("fd")) 
            fd.staticClinitSuperClone();
        else if(className.equals("fe")) 
            fe.staticClinitSuperClone();
        else if(className.equals("ff")) 
            ff.staticClinitSuperClone();
        else if(className.equals("fg")) 
            fg.staticClinitSuperClone();
        else if(className.equals("fh")) 
            fh.staticClinitSuperClone();
        else if(className.equals("fi")) 
            fi.staticClinitSuperClone();
        else if(className.equals("fl")) 
            fl.staticClinitSuperClone();
        else if(className.equals("ft")) 
            ft.staticClinitSuperClone();
        else if(className.equals("g")) 
            g.staticClinitSuperClone();
        else if(className.equals("gg")) 
            gg.staticClinitSuperClone();
        else if(className.equals("gi")) 
            gi.staticClinitSuperClone();
        else if(className.equals("gj")) 
            gj.staticClinitSuperClone();
        else if(className.equals("gk")) 
            gk.staticClinitSuperClone();
        else if(className.equals("gm")) 
            gm.staticClinitSuperClone();
        else if(className.equals("gq")) 
            gq.staticClinitSuperClone();
        else if(className.equals("gr")) 
            gr.staticClinitSuperClone();
        else if(className.equals("gt")) 
            gt.staticClinitSuperClone();
        else if(className.equals("gx")) 
            gx.staticClinitSuperClone();
        else if(className.equals("gy")) 
            gy.staticClinitSuperClone();
        else if(className.equals("h")) 
            h.staticClinitSuperClone();
        else if(className.equals("hb")) 
            hb.staticClinitSuperClone();
        else if(className.equals("hg")) 
            hg.staticClinitSuperClone();
        else if(className.equals("hj")) 
            hj.staticClinitSuperClone();
        else if(className.equals("hn")) 
            hn.staticClinitSuperClone();
        else if(className.equals("ho")) 
            ho.staticClinitSuperClone();
        else if(className.equals("hu")) 
            hu.staticClinitSuperClone();
        else if(className.equals("hv")) 
            hv.staticClinitSuperClone();
        else if(className.equals("hy")) 
            hy.staticClinitSuperClone();
        else if(className.equals("i")) 
            i.staticClinitSuperClone();
        else if(className.equals("ia")) 
            ia.staticClinitSuperClone();
        else if(className.equals("ib")) 
            ib.staticClinitSuperClone();
        else if(className.equals("ic")) 
            ic.staticClinitSuperClone();
        else if(className.equals("id")) 
            id.staticClinitSuperClone();
        else if(className.equals("ie")) 
            ie.staticClinitSuperClone();
        else if(className.equals("if")) 
            if_.staticClinitSuperClone();
        else if(className.equals("ig")) 
            ig.staticClinitSuperClone();
        else if(className.equals("ih")) 
            ih.staticClinitSuperClone();
        else if(className.equals("ij")) 
            ij.staticClinitSuperClone();
        else if(className.equals("il")) 
            il.staticClinitSuperClone();
        else if(className.equals("in")) 
            in.staticClinitSuperClone();
        else if(className.equals("io")) 
            io.staticClinitSuperClone();
        else if(className.equals("is")) 
            is.staticClinitSuperClone();
        else if(className.equals("iu")) 
            iu.staticClinitSuperClone();
        else if(className.equals("iz")) 
            iz.staticClinitSuperClone();
        else if(className.equals("j")) 
            j.staticClinitSuperClone();
        else if(className.equals("jb")) 
            jb.staticClinitSuperClone();
        else if(className.equals("jf")) 
            jf.staticClinitSuperClone();
        else if(className.equals("jl")) 
            jl.staticClinitSuperClone();
        else if(className.equals("jw")) 
            jw.staticClinitSuperClone();
        else if(className.equals("k")) 
            k.staticClinitSuperClone();
        else if(className.equals("kc")) 
            kc.staticClinitSuperClone();
        else if(className.equals("kf")) 
            kf.staticClinitSuperClone();
        else if(className.equals("ki")) 
            ki.staticClinitSuperClone();
        else if(className.equals("kj")) 
            kj.staticClinitSuperClone();
        else if(className.equals("kq")) 
            kq.staticClinitSuperClone();
        else if(className.equals("kt")) 
            kt.staticClinitSuperClone();
        else if(className.equals("kz")) 
            kz.staticClinitSuperClone();
        else if(className.equals("l")) 
            l.staticClinitSuperClone();
        else if(className.equals("la")) 
            la.staticClinitSuperClone();
        else if(className.equals("lb")) 
            lb.staticClinitSuperClone();
        else if(className.equals("m")) 
            m.staticClinitSuperClone();
        else if(className.equals("Main.a")) 
            a.staticClinitSuperClone();
        else if(className.equals("Main.GameMidlet")) 
            GameMidlet.staticClinitSuperClone();
        else if(className.equals("o")) 
            o.staticClinitSuperClone();
        else if(className.equals("p")) 
            p.staticClinitSuperClone();
        else if(className.equals("r")) 
            r.staticClinitSuperClone();
        else if(className.equals("v")) 
            v.staticClinitSuperClone();
        else if(className.equals("le")) 
            le.staticClinitSuperClone();
        else if(className.equals("lk")) 
            lk.staticClinitSuperClone();
        else if(className.equals("ln")) 
            ln.staticClinitSuperClone();
        else if(className.equals("lo")) 
            lo.staticClinitSuperClone();
        else if(className.equals("lt")) 
            lt.staticClinitSuperClone();
        else if(className.equals("lx")) 
            lx.staticClinitSuperClone();
        else if(className.equals("mb")) 
            mb.staticClinitSuperClone();
        else if(className.equals("mc")) 
            mc.staticClinitSuperClone();
        else if(className.equals("mm")) 
            mm.staticClinitSuperClone();
        else if(className.equals("mr")) 
            mr.staticClinitSuperClone();
        else if(className.equals("ne")) 
            ne.staticClinitSuperClone();
        else if(className.equals("nj")) 
            nj.staticClinitSuperClone();
        else if(className.equals("nk")) 
            nk.staticClinitSuperClone();
        else if(className.equals("nl")) 
            nl.staticClinitSuperClone();
        else if(className.equals("nn")) 
            nn.staticClinitSuperClone();
        else if(className.equals("ns")) 
            ns.staticClinitSuperClone();
        else if(className.equals("nt")) 
            nt.staticClinitSuperClone();
        else if(className.equals("nx")) 
            nx.staticClinitSuperClone();
        else if(className.equals("of")) 
            of.staticClinitSuperClone();
        else if(className.equals("oi")) 
            oi.staticClinitSuperClone();
        else if(className.equals("oj")) 
            oj.staticClinitSuperClone();
        else if(className.equals("ok")) 
            ok.staticClinitSuperClone();
        else if(className.equals("ol")) 
            ol.staticClinitSuperClone();
        else if(className.equals("om")) 
            om.staticClinitSuperClone();
        else if(className.equals("on")) 
            on.staticClinitSuperClone();
        else if(className.equals("ot")) 
            ot.staticClinitSuperClone();
        else if(className.equals("ov")) 
            ov.staticClinitSuperClone();
        else if(className.equals("ow")) 
            ow.staticClinitSuperClone();
        else if(className.equals("ox")) 
            ox.staticClinitSuperClone();
        else if(className.equals("oy")) 
            oy.staticClinitSuperClone();
        else if(className.equals("oz")) 
            oz.staticClinitSuperClone();
        else if(className.equals("pa")) 
            pa.staticClinitSuperClone();
        else if(className.equals("pb")) 
            pb.staticClinitSuperClone();
        else if(className.equals("pc")) 
            pc.staticClinitSuperClone();
        else if(className.equals("pd")) 
            pd.staticClinitSuperClone();
        else if(className.equals("pg")) 
            pg.staticClinitSuperClone();
        else if(className.equals("ph")) 
            ph.staticClinitSuperClone();
        else if(className.equals("pi")) 
            pi.staticClinitSuperClone();
        else if(className.equals("pk")) 
            pk.staticClinitSuperClone();
        else if(className.equals("pu")) 
            pu.staticClinitSuperClone();
        else if(className.equals("pw")) 
            pw.staticClinitSuperClone();
        else if(className.equals("qd")) 
            qd.staticClinitSuperClone();
        else if(className.equals("qh")) 
            qh.staticClinitSuperClone();
        else if(className.equals("qk")) 
            qk.staticClinitSuperClone();
        else if(className.equals("ql")) 
            ql.staticClinitSuperClone();
        else if(className.equals("qm")) 
            qm.staticClinitSuperClone();
        else if(className.equals("qn")) 
            qn.staticClinitSuperClone();
        else if(className.equals("qo")) 
            qo.staticClinitSuperClone();
        else if(className.equals("qp")) 
            qp.staticClinitSuperClone();
        else if(className.equals("qq")) 
            qq.staticClinitSuperClone();
        else if(className.equals("qt")) 
            qt.staticClinitSuperClone();
        else if(className.equals("rb")) 
            rb.staticClinitSuperClone();
        else if(className.equals("ri")) 
            ri.staticClinitSuperClone();
        else if(className.equals("rp")) 
            rp.staticClinitSuperClone();
        else if(className.equals("rr")) 
            rr.staticClinitSuperClone();
        else if(className.equals("rs")) 
            rs.staticClinitSuperClone();
        else if(className.equals("rt")) 
            rt.staticClinitSuperClone();
        else if(className.equals("rv")) 
            rv.staticClinitSuperClone();
        else if(className.equals("rz")) 
            rz.staticClinitSuperClone();
        else if(className.equals("sa")) 
            sa.staticClinitSuperClone();
        else if(className.equals("sc")) 
            sc.staticClinitSuperClone();
        else if(className.equals("sg")) 
            sg.staticClinitSuperClone();
        else if(className.equals("sh")) 
            sh.staticClinitSuperClone();
        else if(className.equals("sj")) 
            sj.staticClinitSuperClone();
        else if(className.equals("sl")) 
            sl.staticClinitSuperClone();
        else if(className.equals("sq")) 
            sq.staticClinitSuperClone();
        else if(className.equals("st")) 
            st.staticClinitSuperClone();
        else if(className.equals("sx")) 
            sx.staticClinitSuperClone();
        else if(className.equals("sy")) 
            sy.staticClinitSuperClone();
        else if(className.equals("te")) 
            te.staticClinitSuperClone();
        else if(className.equals("tf")) 
            tf.staticClinitSuperClone();
        else if(className.equals("ti")) 
            ti.staticClinitSuperClone();
        else if(className.equals("tk")) 
            tk.staticClinitSuperClone();
        else if(className.equals("tl")) 
            tl.staticClinitSuperClone();
        else if(className.equals("tm")) 
            tm.staticClinitSuperClone();
        else if(className.equals("tn")) 
            tn.staticClinitSuperClone();
        else if(className.equals("to")) 
            to.staticClinitSuperClone();
        else if(className.equals("tp")) 
            tp.staticClinitSuperClone();
        else if(className.equals("tq")) 
            tq.staticClinitSuperClone();
        else if(className.equals("tr")) 
            tr.staticClinitSuperClone();
        else if(className.equals("ts")) 
            ts.staticClinitSuperClone();
        else if(className.equals("tu")) 
            tu.staticClinitSuperClone();
        else if(className.equals("tw")) 
            tw.staticClinitSuperClone();
        else if(className.equals("ty")) 
            ty.staticClinitSuperClone();
        else if(className.equals("tz")) 
            tz.staticClinitSuperClone();
        else if(className.equals("ud")) 
            ud.staticClinitSuperClone();
        else if(className.equals("uf")) 
            uf.staticClinitSuperClone();
        else if(className.equals("uk")) 
            uk.staticClinitSuperClone();
        else if(className.equals("ul")) 
            ul.staticClinitSuperClone();
        else if(className.equals("un")) 
            un.staticClinitSuperClone();
        else if(className.equals("ur")) 
            ur.staticClinitSuperClone();
        else if(className.equals("ux")) 
            ux.staticClinitSuperClone();
        else if(className.equals("vi")) 
            vi.staticClinitSuperClone();
        else if(className.equals("vm")) 
            vm.staticClinitSuperClone();
        else if(className.equals("vp")) 
            vp.staticClinitSuperClone();
        else if(className.equals("vs")) 
            vs.staticClinitSuperClone();
        else if(className.equals("vv")) 
            vv.staticClinitSuperClone();
        else if(className.equals("vw")) 
            vw.staticClinitSuperClone();
        else if(className.equals("wd")) 
            wd.staticClinitSuperClone();
        else if(className.equals("wg")) 
            wg.staticClinitSuperClone();
        else if(className.equals("wm")) 
            wm.staticClinitSuperClone();
        else if(className.equals("wn")) 
            wn.staticClinitSuperClone();
        else if(className.equals("wo")) 
            wo.staticClinitSuperClone();
        else if(className.equals("wp")) 
            wp.staticClinitSuperClone();
        else if(className.equals("wq")) 
            wq.staticClinitSuperClone();
        else if(className.equals("Main.g")) 
            Main.g.staticClinitSuperClone();
        else if(className.equals("Main.m")) 
            Main.m.staticClinitSuperClone();
        else if(className.equals("ws")) 
            ws.staticClinitSuperClone();
        else if(className.equals("wt")) 
            wt.staticClinitSuperClone();
        else if(className.equals("wv")) 
            wv.staticClinitSuperClone();
        else if(className.equals("wz")) 
            wz.staticClinitSuperClone();
   }
    /**
     * Calls staticSuperCleaningRoutine on the single class whose key equals className. It uses the
     * same key set and naming rules as reinitClass: bare names for the unnamed package and
     * "Main."-qualified names for the four Main classes. At most one class is affected per call.
     * An unknown name is ignored without any signal to the caller. The argument must not be null,
     * because equals is invoked on it directly.
     */
    public static void cleanClass(String className) {
        // This chain must list exactly the same keys, mapped to the same classes, as the one in
        // reinitClass. The two are kept in step by hand, and nothing checks that they agree. A key
        // present in one chain but missing from the other means that class is handled by only one
        // of the two operations, and the call for the other does nothing. The same naming rules
        // apply here. Unnamed-package classes use their bare name, the four Main classes use
        // "Main." plus the simple name, and "if" maps to if_. Matching is exact and
        // case-sensitive, and the first hit ends the scan. Calling a static method here also
        // initialises the target class if it was not yet initialised. So cleaning a class that has
        // never been used runs its static initialiser first and then staticSuperCleaningRoutine.
        // An unrecognised name returns silently. A null name throws NullPointerException before
        // any branch is taken.
        if(className.equals("ab")) 
            ab.staticSuperCleaningRoutine();
        else if(className.equals("ah")) 
            ah.staticSuperCleaningRoutine();
        else if(className.equals("ak")) 
            ak.staticSuperCleaningRoutine();
        else if(className.equals("al")) 
            al.staticSuperCleaningRoutine();
        else if(className.equals("aq")) 
            aq.staticSuperCleaningRoutine();
        else if(className.equals("au")) 
            au.staticSuperCleaningRoutine();
        else if(className.equals("ay")) 
            ay.staticSuperCleaningRoutine();
        else if(className.equals("az")) 
            az.staticSuperCleaningRoutine();
        else if(className.equals("bi")) 
            bi.staticSuperCleaningRoutine();
        else if(className.equals("bn")) 
            bn.staticSuperCleaningRoutine();
        else if(className.equals("c")) 
            c.staticSuperCleaningRoutine();
        else if(className.equals("ce")) 
            ce.staticSuperCleaningRoutine();
        else if(className.equals("cf")) 
            cf.staticSuperCleaningRoutine();
        else if(className.equals("cg")) 
            cg.staticSuperCleaningRoutine();
        else if(className.equals("ci")) 
            ci.staticSuperCleaningRoutine();
        else if(className.equals("cn")) 
            cn.staticSuperCleaningRoutine();
        else if(className.equals("co")) 
            co.staticSuperCleaningRoutine();
        else if(className.equals("cs")) 
            cs.staticSuperCleaningRoutine();
        else if(className.equals("d")) 
            d.staticSuperCleaningRoutine();
        else if(className.equals("dc")) 
            dc.staticSuperCleaningRoutine();
        else if(className.equals("dd")) 
            dd.staticSuperCleaningRoutine();
        else if(className.equals("de")) 
            de.staticSuperCleaningRoutine();
        else if(className.equals("df")) 
            df.staticSuperCleaningRoutine();
        else if(className.equals("dg")) 
            dg.staticSuperCleaningRoutine();
        else if(className.equals("dh")) 
            dh.staticSuperCleaningRoutine();
        else if(className.equals("dn")) 
            dn.staticSuperCleaningRoutine();
        else if(className.equals("dp")) 
            dp.staticSuperCleaningRoutine();
        else if(className.equals("dq")) 
            dq.staticSuperCleaningRoutine();
        else if(className.equals("dr")) 
            dr.staticSuperCleaningRoutine();
        else if(className.equals("ds")) 
            ds.staticSuperCleaningRoutine();
        else if(className.equals("dt")) 
            dt.staticSuperCleaningRoutine();
        else if(className.equals("du")) 
            du.staticSuperCleaningRoutine();
        else if(className.equals("dv")) 
            dv.staticSuperCleaningRoutine();
        else if(className.equals("dw")) 
            dw.staticSuperCleaningRoutine();
        else if(className.equals("dx")) 
            dx.staticSuperCleaningRoutine();
        else if(className.equals("e")) 
            e.staticSuperCleaningRoutine();
        else if(className.equals("ea")) 
            ea.staticSuperCleaningRoutine();
        else if(className.equals("eb")) 
            eb.staticSuperCleaningRoutine();
        else if(className.equals("ed")) 
            ed.staticSuperCleaningRoutine();
        else if(className.equals("en")) 
            en.staticSuperCleaningRoutine();
        else if(className.equals("ep")) 
            ep.staticSuperCleaningRoutine();
        else if(className.equals("ew")) 
            ew.staticSuperCleaningRoutine();
        else if(className.equals("f")) 
            f.staticSuperCleaningRoutine();
        else if(className.equals("fc")) 
            fc.staticSuperCleaningRoutine();
        else if(className.equals("fd")) 
            fd.staticSuperCleaningRoutine();
        else if(className.equals("fe")) 
            fe.staticSuperCleaningRoutine();
        else if(className.equals("ff")) 
            ff.staticSuperCleaningRoutine();
        else if(className.equals("fg")) 
            fg.staticSuperCleaningRoutine();
        else if(className.equals("fh")) 
            fh.staticSuperCleaningRoutine();
        else if(className.equals("fi")) 
            fi.staticSuperCleaningRoutine();
        else if(className.equals("fl")) 
            fl.staticSuperCleaningRoutine();
        else if(className.equals("ft")) 
            ft.staticSuperCleaningRoutine();
        else if(className.equals("g")) 
            g.staticSuperCleaningRoutine();
        else if(className.equals("gg")) 
            gg.staticSuperCleaningRoutine();
        else if(className.equals("gi")) 
            gi.staticSuperCleaningRoutine();
        else if(className.equals("gj")) 
            gj.staticSuperCleaningRoutine();
        else if(className.equals("gk")) 
            gk.staticSuperCleaningRoutine();
        else if(className.equals("gm")) 
            gm.staticSuperCleaningRoutine();
        else if(className.equals("gq")) 
            gq.staticSuperCleaningRoutine();
        else if(className.equals("gr")) 
            gr.staticSuperCleaningRoutine();
        else if(className.equals("gt")) 
            gt.staticSuperCleaningRoutine();
        else if(className.equals("gx")) 
            gx.staticSuperCleaningRoutine();
        else if(className.equals("gy")) 
            gy.staticSuperCleaningRoutine();
        else if(className.equals("h")) 
            h.staticSuperCleaningRoutine();
        else if(className.equals("hb")) 
            hb.staticSuperCleaningRoutine();
        else if(className.equals("hg")) 
            hg.staticSuperCleaningRoutine();
        else if(className.equals("hj")) 
            hj.staticSuperCleaningRoutine();
        else if(className.equals("hn")) 
            hn.staticSuperCleaningRoutine();
        else if(className.equals("ho")) 
            ho.staticSuperCleaningRoutine();
        else if(className.equals("hu")) 
            hu.staticSuperCleaningRoutine();
        else if(className.equals("hv")) 
            hv.staticSuperCleaningRoutine();
        else if(className.equals("hy")) 
            hy.staticSuperCleaningRoutine();
        else if(className.equals("i")) 
            i.staticSuperCleaningRoutine();
        else if(className.equals("ia")) 
            ia.staticSuperCleaningRoutine();
        else if(className.equals("ib")) 
            ib.staticSuperCleaningRoutine();
        else if(className.equals("ic")) 
            ic.staticSuperCleaningRoutine();
        else if(className.equals("id")) 
            id.staticSuperCleaningRoutine();
        else if(className.equals("ie")) 
            ie.staticSuperCleaningRoutine();
        else if(className.equals("if")) 
            if_.staticSuperCleaningRoutine();
        else if(className.equals("ig")) 
            ig.staticSuperCleaningRoutine();
        else if(className.equals("ih")) 
            ih.staticSuperCleaningRoutine();
        else if(className.equals("ij")) 
            ij.staticSuperCleaningRoutine();
        else if(className.equals("il")) 
            il.staticSuperCleaningRoutine();
        else if(className.equals("in")) 
            in.staticSuperCleaningRoutine();
        else if(className.equals("io")) 
            io.staticSuperCleaningRoutine();
        else if(className.equals("is")) 
            is.staticSuperCleaningRoutine();
        else if(className.equals("iu")) 
            iu.staticSuperCleaningRoutine();
        else if(className.equals("iz")) 
            iz.staticSuperCleaningRoutine();
        else if(className.equals("j")) 
            j.staticSuperCleaningRoutine();
        else if(className.equals("jb")) 
            jb.staticSuperCleaningRoutine();
        else if(className.equals("jf")) 
            jf.staticSuperCleaningRoutine();
        else if(className.equals("jl")) 
            jl.staticSuperCleaningRoutine();
        else if(className.equals("jw")) 
            jw.staticSuperCleaningRoutine();
        else if(className.equals("k")) 
            k.staticSuperCleaningRoutine();
        else if(className.equals("kc")) 
            kc.staticSuperCleaningRoutine();
        else if(className.equals("kf")) 
            kf.staticSuperCleaningRoutine();
        else if(className.equals("ki")) 
            ki.staticSuperCleaningRoutine();
        else if(className.equals("kj")) 
            kj.staticSuperCleaningRoutine();
        else if(className.equals("kq")) 
            kq.staticSuperCleaningRoutine();
        else if(className.equals("kt")) 
            kt.staticSuperCleaningRoutine();
        else if(className.equals("kz")) 
            kz.staticSuperCleaningRoutine();
        else if(className.equals("l")) 
            l.staticSuperCleaningRoutine();
        else if(className.equals("la")) 
            la.staticSuperCleaningRoutine();
        else if(className.equals("lb")) 
            lb.staticSuperCleaningRoutine();
        else if(className.equals("m")) 
            m.staticSuperCleaningRoutine();
        else if(className.equals("Main.a")) 
            a.staticSuperCleaningRoutine();
        else if(className.equals("Main.GameMidlet")) 
            GameMidlet.staticSuperCleaningRoutine();
        else if(className.equals("o")) 
            o.staticSuperCleaningRoutine();
        else if(className.equals("p")) 
            p.staticSuperCleaningRoutine();
        else if(className.equals("r")) 
            r.staticSuperCleaningRoutine();
        else if(className.equals("v")) 
            v.staticSuperCleaningRoutine();
        else if(className.equals("le")) 
            le.staticSuperCleaningRoutine();
        else if(className.equals("lk")) 
            lk.staticSuperCleaningRoutine();
        else if(className.equals("ln")) 
            ln.staticSuperCleaningRoutine();
        else if(className.equals("lo")) 
            lo.staticSuperCleaningRoutine();
        else if(className.equals("lt")) 
            lt.staticSuperCleaningRoutine();
        else if(className.equals("lx")) 
            lx.staticSuperCleaningRoutine();
        else if(className.equals("mb")) 
            mb.staticSuperCleaningRoutine();
        else if(className.equals("mc")) 
            mc.staticSuperCleaningRoutine();
        else if(className.equals("mm")) 
            mm.staticSuperCleaningRoutine();
        else if(className.equals("mr")) 
            mr.staticSuperCleaningRoutine();
        else if(className.equals("ne")) 
            ne.staticSuperCleaningRoutine();
        else if(className.equals("nj")) 
            nj.staticSuperCleaningRoutine();
        else if(className.equals("nk")) 
            nk.staticSuperCleaningRoutine();
        else if(className.equals("nl")) 
            nl.staticSuperCleaningRoutine();
        else if(className.equals("nn")) 
            nn.staticSuperCleaningRoutine();
        else if(className.equals("ns")) 
            ns.staticSuperCleaningRoutine();
        else if(className.equals("nt")) 
            nt.staticSuperCleaningRoutine();
        else if(className.equals("nx")) 
            nx.staticSuperCleaningRoutine();
        else if(className.equals("of")) 
            of.staticSuperCleaningRoutine();
        else if(className.equals("oi")) 
            oi.staticSuperCleaningRoutine();
        else if(className.equals("oj")) 
            oj.staticSuperCleaningRoutine();
        else if(className.equals("ok")) 
            ok.staticSuperCleaningRoutine();
        else if(className.equals("ol")) 
            ol.staticSuperCleaningRoutine();
        else if(className.equals("om")) 
            om.staticSuperCleaningRoutine();
        else if(className.equals("on")) 
            on.staticSuperCleaningRoutine();
        else if(className.equals("ot")) 
            ot.staticSuperCleaningRoutine();
        else if(className.equals("ov")) 
            ov.staticSuperCleaningRoutine();
        else if(className.equals("ow")) 
            ow.staticSuperCleaningRoutine();
        else if(className.equals("ox")) 
            ox.staticSuperCleaningRoutine();
        else if(className.equals("oy")) 
            oy.staticSuperCleaningRoutine();
        else if(className.equals("oz")) 
            oz.staticSuperCleaningRoutine();
        else if(className.equals("pa")) 
            pa.staticSuperCleaningRoutine();
        else if(className.equals("pb")) 
            pb.staticSuperCleaningRoutine();
        else if(className.equals("pc")) 
            pc.staticSuperCleaningRoutine();
        else if(className.equals("pd")) 
            pd.staticSuperCleaningRoutine();
        else if(className.equals("pg")) 
            pg.staticSuperCleaningRoutine();
        else if(className.equals("ph")) 
            ph.staticSuperCleaningRoutine();
        else if(className.equals("pi")) 
            pi.staticSuperCleaningRoutine();
        else if(className.equals("pk")) 
            pk.staticSuperCleaningRoutine();
        else if(className.equals("pu")) 
            pu.staticSuperCleaningRoutine();
        else if(className.equals("pw")) 
            pw.staticSuperCleaningRoutine();
        else if(className.equals("qd")) 
            qd.staticSuperCleaningRoutine();
        else if(className.equals("qh")) 
            qh.staticSuperCleaningRoutine();
        else if(className.equals("qk")) 
            qk.staticSuperCleaningRoutine();
        else if(className.equals("ql")) 
            ql.staticSuperCleaningRoutine();
        else if(className.equals("qm")) 
            qm.staticSuperCleaningRoutine();
        else if(className.equals("qn")) 
            qn.staticSuperCleaningRoutine();
        else if(className.equals("qo")) 
            qo.staticSuperCleaningRoutine();
        else if(className.equals("qp")) 
            qp.staticSuperCleaningRoutine();
        else if(className.equals("qq")) 
            qq.staticSuperCleaningRoutine();
        else if(className.equals("qt")) 
            qt.staticSuperCleaningRoutine();
        else if(className.equals("rb")) 
            rb.staticSuperCleaningRoutine();
        else if(className.equals("ri")) 
            ri.staticSuperCleaningRoutine();
        else if(className.equals("rp")) 
            rp.staticSuperCleaningRoutine();
        else if(className.equals("rr")) 
            rr.staticSuperCleaningRoutine();
        else if(className.equals("rs")) 
            rs.staticSuperCleaningRoutine();
        else if(className.equals("rt")) 
            rt.staticSuperCleaningRoutine();
        else if(className.equals("rv")) 
            rv.staticSuperCleaningRoutine();
        else if(className.equals("rz")) 
            rz.staticSuperCleaningRoutine();
        else if(className.equals("sa")) 
            sa.staticSuperCleaningRoutine();
        else if(className.equals("sc")) 
            sc.staticSuperCleaningRoutine();
        else if(className.equals("sg")) 
            sg.staticSuperCleaningRoutine();
        else if(className.equals("sh")) 
            sh.staticSuperCleaningRoutine();
        else if(className.equals("sj")) 
            sj.staticSuperCleaningRoutine();
        else if(className.equals("sl")) 
            sl.staticSuperCleaningRoutine();
        else if(className.equals("sq")) 
            sq.staticSuperCleaningRoutine();
        else if(className.equals("st")) 
            st.staticSuperCleaningRoutine();
        else if(className.equals("sx")) 
            sx.staticSuperCleaningRoutine();
        else if(className.equals("sy")) 
            sy.staticSuperCleaningRoutine();
        else if(className.equals("te")) 
            te.staticSuperCleaningRoutine();
        else if(className.equals("tf")) 
            tf.staticSuperCleaningRoutine();
        else if(className.equals("ti")) 
            ti.staticSuperCleaningRoutine();
        else if(className.equals("tk")) 
            tk.staticSuperCleaningRoutine();
        else if(className.equals("tl")) 
            tl.staticSuperCleaningRoutine();
        else if(className.equals("tm")) 
            tm.staticSuperCleaningRoutine();
        else if(className.equals("tn")) 
            tn.staticSuperCleaningRoutine();
        else if(className.equals("to")) 
            to.staticSuperCleaningRoutine();
        else if(className.equals("tp")) 
            tp.staticSuperCleaningRoutine();
        else if(className.equals("tq")) 
            tq.staticSuperCleaningRoutine();
        else if(className.equals("tr")) 
            tr.staticSuperCleaningRoutine();
        else if(className.equals("ts")) 
            ts.staticSuperCleaningRoutine();
        else if(className.equals("tu")) 
            tu.staticSuperCleaningRoutine();
        else if(className.equals("tw")) 
            tw.staticSuperCleaningRoutine();
        else if(className.equals("ty")) 
            ty.staticSuperCleaningRoutine();
        else if(className.equals("tz")) 
            tz.staticSuperCleaningRoutine();
        else if(className.equals("ud")) 
            ud.staticSuperCleaningRoutine();
        else if(className.equals("uf")) 
            uf.staticSuperCleaningRoutine();
        else if(className.equals("uk")) 
            uk.staticSuperCleaningRoutine();
        else if(className.equals("ul")) 
            ul.staticSuperCleaningRoutine();
        else if(className.equals("un")) 
            un.staticSuperCleaningRoutine();
        else if(className.equals("ur")) 
            ur.staticSuperCleaningRoutine();
        else if(className.equals("ux")) 
            ux.staticSuperCleaningRoutine();
        else if(className.equals("vi")) 
            vi.staticSuperCleaningRoutine();
        else if(className.equals("vm")) 
            vm.staticSuperCleaningRoutine();
        else if(className.equals("vp")) 
            vp.staticSuperCleaningRoutine();
        else if(className.equals("vs")) 
            vs.staticSuperCleaningRoutine();
        else if(className.equals("vv")) 
            vv.staticSuperCleaningRoutine();
        else if(className.equals("vw")) 
            vw.staticSuperCleaningRoutine();
        else if(className.equals("wd")) 
            wd.staticSuperCleaningRoutine();
        else if(className.equals("wg")) 
            wg.staticSuperCleaningRoutine();
        else if(className.equals("wm")) 
            wm.staticSuperCleaningRoutine();
        else if(className.equals("wn")) 
            wn.staticSuperCleaningRoutine();
        else if(className.equals("wo")) 
            wo.staticSuperCleaningRoutine();
        else if(className.equals("wp")) 
            wp.staticSuperCleaningRoutine();
        else if(className.equals("wq")) 
            wq.staticSuperCleaningRoutine();
        else if(className.equals("Main.g")) 
            Main.g.staticSuperCleaningRoutine();
        else if(className.equals("Main.m")) 
            Main.m.staticSuperCleaningRoutine();
        else if(className.equals("ws")) 
            ws.staticSuperCleaningRoutine();
        else if(className.equals("wt")) 
            wt.staticSuperCleaningRoutine();
        else if(className.equals("wv")) 
            wv.staticSuperCleaningRoutine();
        else if(className.equals("wz")) 
            wz.staticSuperCleaningRoutine();
    }
}
